package com.norronex.walker.view.banner;

/**
 * A flow listener that is also given its flow and explicit layout bounds.
 */
public interface FlowChild extends ViewFlow.ViewFlowListener {
 
 public abstract void setViewFlow(final ViewFlow viewFlow);
 
 public abstract void layoutChild(final int left, final int top, final int right, final int bottom);
}
