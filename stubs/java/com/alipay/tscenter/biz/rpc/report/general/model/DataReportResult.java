// Stand-in for the Alipay SDK's com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult (served
// alipaysdk-android is not on the class path, see IAlixPay): the answer to a device data report.
package com.alipay.tscenter.biz.rpc.report.general.model;

import java.io.Serializable;
import java.util.Map;

public class DataReportResult implements Serializable {
    public boolean success;
    public String resultCode;
    public Map<String, String> resultData;
}
