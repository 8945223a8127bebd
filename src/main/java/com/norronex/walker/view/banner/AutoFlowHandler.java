package com.norronex.walker.view.banner;

import android.os.Handler;
import android.os.Message;

/**
 * Advances the flow to the next child and schedules the next step.
 */
class AutoFlowHandler implements Handler.Callback {

    final ViewFlow viewFlow;
	AutoFlowHandler(final ViewFlow viewFlow) {
        this.viewFlow = viewFlow;
	}
	
	/**
	 * Wraps to the first child after the last, e.g. with 4 children currentItem 3 advances to 0.
	 */
	@Override
	public boolean handleMessage(final Message msg) {
		if (viewFlow.getChildCount() != 0) {
			viewFlow.scrollToChild((viewFlow.currentItem + 1) % viewFlow.getChildCount());
    	}
		// Rescheduled even with no children, so the auto-flow loop keeps running until the
		// messages are removed.
		viewFlow.handler.sendMessageDelayed(viewFlow.handler.obtainMessage(0), viewFlow.intervalMillis);
		return false;
	}
}
