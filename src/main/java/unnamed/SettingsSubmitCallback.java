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
    public void handleResult(int resultCode, boolean isEmpty) {
        // An empty result counts as success. Only then does the activity callback receive the
        // saved value.
        if(isEmpty){
            ToastHelper.getInstance().show("设置成功!");
            dialog.callback.onSettingSaved(settingValue);
        }else{
            ToastHelper.getInstance().show("设置失败,请重试!");
        }
        dialog.dismiss();
    }
}
