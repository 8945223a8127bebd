/*
 * Carries one community's icon, name and member count together with a paged ranking of
 * CourtUserResp rows.
 */
package cn.zz.facade.resp;

import java.io.Serializable;

import lombok.Data;

@Data
public class CourtResp implements Serializable {

	/**
	 * 小区图片 icon
	 */
	private String icon;
	/**
	 * 小区名字
	 */
	private String courtName;
	/**
	 * 小区人数
	 */
	private Integer courtNeighbor;
	/**
	 * 分页查询排行榜
	 */
	private Page<CourtUserResp> page;

}
