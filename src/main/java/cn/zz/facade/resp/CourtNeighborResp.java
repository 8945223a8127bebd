package cn.zz.facade.resp;

import java.io.Serializable;

import lombok.Data;

/**
 * 我的圈子界面
 */
@Data
public class CourtNeighborResp implements Serializable {


	/**
	 * 用户头像
	 */
	private String headImg;
	/**
	 * 用户昵称
	 */
	private String nickName;
	/**
	 * 用户openId
	 */
	private String zzOpenid;
	/**
	 * 用户是否被拉黑
	 */
	private Integer blocked;
	/**
	 * 用户所在圈子
	 */
	private String courtName;
	/**
	 * 用户id
	 */
	private Integer userId;
	
}
