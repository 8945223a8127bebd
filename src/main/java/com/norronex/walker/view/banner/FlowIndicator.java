/*
 * Contract for a ViewFlow indicator, which is given its flow and then each scroll's new and old
 * offsets as h, v, oldh and oldv.
 */
package com.norronex.walker.view.banner;

/**
 * A flow listener that is also given its flow and told of each scroll of it.
 */
public interface FlowIndicator extends ViewFlow.ViewFlowListener {
 
 public abstract void setViewFlow(final ViewFlow viewFlow);
 
 public abstract void onScrolled(final int h, final int v, final int oldh, final int oldv);
}
