/*
 * Plugs the withdrawal query into PagedListFragment. request builds a FindWithdrawsReq for the
 * requested page with 15 rows per page. The answer is a bare Page, so the default showAnswer and
 * firstPage pass it through unchanged. The list and its adapter are set up once the view exists,
 * which also loads the first page.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zz.facade.req.FindWithdrawsReq;
import cn.zz.facade.resp.Page;

import com.norronex.walker.R;
import com.norronex.walker.bean.BaseResponse;
import com.norronex.walker.bean.WithDrawBean;

import io.reactivex.Observable;

/**
 * The user's withdrawals, newest first, paged: channel, time, amount and state of each.
 */
public class PayeeDetailFragment extends PagedListFragment<Page<WithDrawBean>, WithDrawBean> {
    private static final int PAGE_SIZE = 15;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpList(view.findViewById(R.id.rv_list), new WithdrawAdapter());
    }

    @Override
    Observable<BaseResponse<Page<WithDrawBean>>> request(int pageNum) {
        FindWithdrawsReq req = new FindWithdrawsReq();
        req.setPageNum(pageNum);
        req.setPageSize(PAGE_SIZE);
        return ApiFactory.getApi().findWithdraws(req);
    }

    /**
     * Withdrawal rows; channel CHL0001 is Alipay, CHL0002 WeChat; state "0" is being processed.
     */
    static final class WithdrawAdapter extends BaseRecyclerAdapter<WithDrawBean> {

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_withdraw;
        }

        @Override
        protected BaseViewHolder<WithDrawBean> onCreateViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new BaseViewHolder<WithDrawBean>(itemView) {
                // Any channel other than CHL0002 is shown as Alipay, any state other than "0" as
                // arrived, and a missing create time as empty text. The amount uses toPlainString,
                // so a value such as 1E+2 prints as 100 rather than in exponent notation.
                @Override
                protected void bind(WithDrawBean record) {
                    ((TextView) itemView.findViewById(R.id.tv_withdraw_channel)).setText(
                            "CHL0002".equals(record.getChannel()) ? "提现到微信" : "提现到支付宝");
                    ((TextView) itemView.findViewById(R.id.tv_withdraw_time)).setText(
                            record.getCreateTime() == null ? "" : DateUtil.format(record.getCreateTime().getTime()));
                    ((TextView) itemView.findViewById(R.id.tv_withdraw_amount)).setText(
                            record.getAmount().toPlainString() + "元");
                    ((TextView) itemView.findViewById(R.id.tv_withdraw_status)).setText(
                            "0".equals(record.getStatus()) ? "处理中" : "已到账");
                }
            };
        }
    }
}
