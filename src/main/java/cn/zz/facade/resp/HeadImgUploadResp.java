/*
 * Single-field serializable response holding the user's avatar image string.
 */
package cn.zz.facade.resp;

import java.io.Serializable;

import lombok.Data;

@Data
public class HeadImgUploadResp implements Serializable {

	/**
	 * 用户头像
	 */
	private String headImg;
}
