/*
 * Runnable that makes one report upload through the owner's rpcService and publishes the outcome
 * in the static ReportUploader.result, which every task shares. Any Throwable, not just
 * exceptions, is caught and turned into a failed result whose resultCode carries the stack trace,
 * so the result is set on both paths.
 */
package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import android.util.Log;

class ReportTask
  implements Runnable
{
  final ReportUploader owner;
  final DataReportRequest request;
  
  ReportTask(ReportUploader uploader, DataReportRequest request)
  {
    owner = uploader;
    this.request = request;
  }
  
  @Override
  public void run()
  {
    try
    {
      ReportUploader.result = owner.rpcService.a();
      return;
    }
    catch (Throwable throwable)
    {
      ReportUploader.result = new DataReportResult();
      ReportUploader.result.success = false;
      ReportUploader.result.resultCode = ("static data rpc upload error, " + Log.getStackTraceString(throwable));
      Log.getStackTraceString(throwable);
    }
  }
}
