package unnamed;

import android.content.Context;

/**
 * View contract handed to subscribers; showToast receives the message text to display.
 */
public interface ApiView {
    /**
     * 显示消息
     *
     * @param error 消息内容
     */
    void showToast(String error);

    /**
     * 上下文
     */
    Context getContext();

    /**
     * TAG标记
     */
    String getTag();

    /**
     * 隐藏加载动画
     */
    void hideLoading();
}
