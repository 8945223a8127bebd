/*
 * Serializable carrier of four advert strings: device, resolution, image and url.
 */
package cn.zz.facade.resp;

import java.io.Serializable;

import lombok.Data;

/***
 * 头部广告返回信息
 */
@Data
public class LaunchAdvertResp implements Serializable {

	/**
	 * A fixed version id lets serialized instances still be read after fields change.
	 */
	private static final long serialVersionUID = 4042319037382388429L;

	private String device;

	private String resolution;

	private String img;

	private String url;

}
