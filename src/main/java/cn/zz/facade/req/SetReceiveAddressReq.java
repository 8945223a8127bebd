/*
 * Request describing a delivery address: the recipient's name and phone, then province, city and
 * county each paired with a code, plus a detailed address line; Lombok @Data generates the
 * accessors.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 设置收货地址
 *
 */
@Data
@ApiModel
public class SetReceiveAddressReq extends BaseReq {

	@ApiModelProperty(name = "mobilePhone", value = "收货人手机号", required = true)
	private String mobilePhone;
	
	@ApiModelProperty(name = "receiver", value = "收货人姓名", required = true)
	private String receiver;
	
	@ApiModelProperty(name = "province", value = "省", required = true)
	private String province;
	
	/**
	 * Each place name travels beside its code as a separate string, and nothing in this class
	 * checks that a name matches its code.
	 */
	@ApiModelProperty(name = "provinceCode", value = "省编码", required = true)
	private String provinceCode;
	
	@ApiModelProperty(name = "city", value = "市", required = true)
	private String city;
	
	@ApiModelProperty(name = "cityCode", value = "市编码", required = true)
	private String cityCode;
	
	@ApiModelProperty(name = "country", value = "县", required = true)
	private String country;
	
	@ApiModelProperty(name = "countryCode", value = "县编码", required = true)
	private String countryCode;
	
	@ApiModelProperty(name = "address", value = "详细地址", required = true)
	private String address;
	
}
