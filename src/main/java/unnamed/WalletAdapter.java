/*
 * Every row uses item_wallet; bind fills the description, the formatted creation time and a signed
 * coin amount from each UserAccountDetailResp.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zz.facade.resp.UserAccountDetailResp;

import com.norronex.walker.R;

/**
 * Coin history rows: what happened, when, and the coins, signed by calculateType ("1" coins in,
 * "2" coins out).
 */
public class WalletAdapter extends BaseRecyclerAdapter<UserAccountDetailResp> {

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_wallet;
    }

    @Override
    protected BaseViewHolder<UserAccountDetailResp> onCreateViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new BaseViewHolder<UserAccountDetailResp>(itemView) {
            // A missing createTime shows as empty text instead of being formatted. Only
            // calculateType "2" gets a minus; any other value, null included, gets a plus, so type
            // "2" with coin 5 shows -5.
            @Override
            protected void bind(UserAccountDetailResp detail) {
                ((TextView) itemView.findViewById(R.id.tv_wallet_desc)).setText(detail.getDescription());
                ((TextView) itemView.findViewById(R.id.tv_wallet_time)).setText(
                        detail.getCreateTime() == null ? "" : DateUtil.format(detail.getCreateTime().getTime()));
                ((TextView) itemView.findViewById(R.id.tv_wallet_coin)).setText(
                        ("2".equals(detail.getCalculateType()) ? "-" : "+") + detail.getCoin().toPlainString());
            }
        };
    }
}
