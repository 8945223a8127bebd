package cn.zz.facade.resp;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 校园Id 或者社区Id 显示详情
 */
@Data
public class CourtDetailResp implements Serializable {

	/**
	 * 圈子标题
	 */
	private String courtName;
	/**
	 * 校园
	 */
	private String courtAddress;
	/**
	 * 校园 icon
	 */
	private String courtAddressIcon;
	/**
	 * 圈子 icon
	 */
	private String icon;
	/**
	 * 经度
	 */
	private String longitude;
	/**
	 * 纬度
	 */
	private String latitude;
	/**
	 * 圈子 成员个数
	 */
	private Integer courtNeighbor;
	/**
	 * 部分人员头像
	 */
	private List<String> bgImgList;
	
}
