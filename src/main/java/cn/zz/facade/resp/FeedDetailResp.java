package cn.zz.facade.resp;

import lombok.Data;

/**
 * Detail view: header fields shown first, then the comments, paged separately.
 */
@Data
public class FeedDetailResp {

	// ==============next condition comment , we need Paging==================
	private Page<CommentResp> page;

	// ==============first condition =================
	/**
	 * 动态标识 icon
	 */
	private String icon;
	/**
	 * 动态标识 名字
	 */
	private String showName;
	/**
	 * 谁看过该同城事件
	 */
	private String showPeople;

}
