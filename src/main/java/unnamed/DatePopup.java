package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;

import cn.zz.facade.req.SetBirthdayReq;

import com.norronex.walker.R;

import java.util.Locale;

/**
 * Picks a birthday and saves it on the server; once saved, the listener gets it as "yyyy-MM-dd".
 */
public class DatePopup extends BasePopupWindow implements View.OnClickListener {

    public interface OnDateChangedListener {
        void onDateChanged(String birthday);
    }

    private final OnDateChangedListener listener;
    private DatePicker datePicker;

    public DatePopup(Activity activity, OnDateChangedListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {
        datePicker = view.findViewById(R.id.dp_birthday);
        datePicker.setMaxDate(System.currentTimeMillis());
        view.findViewById(R.id.tv_date_ok).setOnClickListener(this);
        view.findViewById(R.id.tv_date_cancel).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_date;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_date_ok) {
            final String birthday = String.format(Locale.US, "%d-%02d-%02d",
                    datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
            SetBirthdayReq req = new SetBirthdayReq();
            req.setBirthday(birthday);
            RxUtils.subscribe2(getHostActivity().tag, ApiFactory.getApi().setBirthday(req), new ResponseSubscriber() {
                @Override
                public void handleResult(int code, boolean isOk) {
                    if (isOk) {
                        listener.onDateChanged(birthday);
                    }
                }
            });
        }
        dismiss();
    }
}
