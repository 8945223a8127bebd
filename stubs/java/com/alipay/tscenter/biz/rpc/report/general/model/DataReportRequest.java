// Stand-in for the Alipay SDK's com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest (served
// alipaysdk-android is not on the class path, see IAlixPay): a device data report, as the served class has it.
package com.alipay.tscenter.biz.rpc.report.general.model;

import java.io.Serializable;
import java.util.Map;

public class DataReportRequest implements Serializable {
    public String bizType;
    public String rpcVersion;
    public String os;
    public Map<String, String> bizData;
    public Map<String, String> deviceData;
}
