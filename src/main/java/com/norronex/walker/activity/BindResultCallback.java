/*
 * Finishes the register-and-bind flow: when the bind request reports success, it logs in with the
 * phone number held by the activity and the password held by the parent callback; if it fails,
 * nothing happens here.
 */
package com.norronex.walker.activity;

import unnamed.ResponseSubscriber;

class BindResultCallback extends ResponseSubscriber {
    final RegisterCallback parent;

    BindResultCallback(RegisterCallback parent) {
        this.parent = parent;
    }

    @Override
    public void handleResult(int code, boolean success) {
        if (success) {
            SetPasswordActivity act = this.parent.activity;
            act.login(act.phone, this.parent.password);
        }
    }
}
