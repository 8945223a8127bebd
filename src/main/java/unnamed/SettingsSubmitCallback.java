/*
 * Handles the response to saving a setting chosen in a SettingDialog: on success it shows a
 * confirmation toast and passes the submitted value to the dialog's callback, and on failure it
 * shows a retry toast. Both outcomes, and finishRequest, dismiss the dialog.
 */
package unnamed;

class SettingsSubmitCallback extends ResponseSubscriber{
    final SettingDialog dialog;
    final String settingValue;
    SettingsSubmitCallback(SettingDialog dialog, String settingValue) {
        this.dialog = dialog;
        this.settingValue = settingValue;
    }

    @Override
    public void finishRequest() {
        dialog.dismiss();
    }

    @Override
    public void handleResult(int resultCode, boolean isOk) {
        // Only on success does the activity callback receive the saved value.
        if(isOk){
            ToastHelper.getInstance().show("设置成功!");
            dialog.callback.onSettingSaved(settingValue);
        }else{
            ToastHelper.getInstance().show("设置失败,请重试!");
        }
        dialog.dismiss();
    }
}
