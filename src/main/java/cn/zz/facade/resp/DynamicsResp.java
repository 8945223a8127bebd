/*
 * Pairs the current community name with a page of UserFeedDynamicsResp feed entries.
 */
package cn.zz.facade.resp;

import java.io.Serializable;

import lombok.Data;

@Data
public class DynamicsResp implements Serializable {

	/***
	 * 当前小区名
	 */
	private String courtName;

	private Page<UserFeedDynamicsResp> page;
}
