package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zz.facade.req.FindWithdrawsReq;
import cn.zz.facade.resp.Page;

import com.norronex.walker.R;
import com.norronex.walker.bean.WithDrawBean;
import com.norronex.walker.view.xrecycler.XRecyclerView;

/**
 * The user's withdrawals, newest first, paged: channel, time, amount and state of each.
 */
public class PayeeDetailFragment extends BaseFragment {
    private static final int PAGE_SIZE = 15;
    XRecyclerView recyclerView;
    WithdrawAdapter adapter;
    int pageNum = 1;
    boolean loadingMore;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_list);
        adapter = new WithdrawAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setXRecyclerListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadingMore = false;
                pageNum = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                loadingMore = true;
                pageNum++;
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        FindWithdrawsReq req = new FindWithdrawsReq();
        req.setPageNum(pageNum);
        req.setPageSize(PAGE_SIZE);
        RxUtils.subscribe2(((BaseActivity) requireActivity()).requestTag,
                ApiFactory.getApi().findWithdraws(req), new WithdrawsCallback());
    }

    private final class WithdrawsCallback extends ItemViewHolder<Page<WithDrawBean>> {
        private boolean hasMore = true;

        @Override
        public void onSuccess(Page<WithDrawBean> page) {
            hasMore = page.getPages() > page.getPageNum();
            if (loadingMore) {
                adapter.addData(page.getList());
            } else {
                adapter.setData(page.getList());
            }
        }

        @Override
        public void onFinish() {
            if (loadingMore) {
                recyclerView.loadMoreComplete(hasMore);
            } else {
                recyclerView.finishLoad(hasMore);
            }
        }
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
