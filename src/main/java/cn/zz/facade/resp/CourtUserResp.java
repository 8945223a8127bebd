/*
 * One user's ranking row: total likes and published-post count plus the nickname and avatar for
 * display.
 */
package cn.zz.facade.resp;

import java.io.Serializable;

import lombok.Data;

@Data
public class CourtUserResp implements Serializable {
	/**
	 * 用户Id
	 */
	private Integer userId;
	/**
	 * 点赞总量
	 */
	private Integer thumbUp;
	/**
	 * 发送动态总量
	 */
	private Integer publishCount;
	/**
	 * 用户昵称
	 */
	private String nickName;
	/**
	 * 用户头像
	 */
	private String headImg;
}
