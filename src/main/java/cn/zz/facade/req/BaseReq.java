/*
 * Common request envelope that request types extend, carrying signature, interface version and
 * timestamp as strings, each marked required for Swagger.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel
public class BaseReq implements Serializable {

	/**
	 * Fixed serialization id, so serialized instances keep matching this class.
	 */
	private static final long serialVersionUID = -4461701532890843355L;
	/**
	 * 参数签名
	 */
	@ApiModelProperty(name = "sign", value = "签名", required = true)
	private String sign;
	/**
	 * 版本号
	 */
	@ApiModelProperty(name = "intfVersion", value = "版本号", required = true)
	private String intfVersion;
	/**
	 * 时间戳
	 */
	@ApiModelProperty(name = "timestamp", value = "时间戳", required = true)
	private String timestamp;
}
