/* Stand-in for the uploader of Alipay's device-security report (apmobilesecuritysdk, obfuscated inside the SDK),
 * under the name ReportTask gives it: the service that sends one report, and the last answer. */
package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

class ReportUploader {
    static DataReportResult result;

    final RpcService rpcService;

    ReportUploader(RpcService rpcService) {
        this.rpcService = rpcService;
    }

    /** Sends the report and gives the server's answer. */
    interface RpcService {
        DataReportResult a();
    }
}
