package cn.zz.facade.resp;

import lombok.Data;

/**
 * Like FeedDetailResp, and unlike the other response classes, this one is not Serializable; each
 * region name has a matching code field.
 */
@Data
public class ReceiveAddressResp {

    /**
     * 手机
     */
    private String mobile;
    /**
     * 收货人
     */
    private String receiver;
    /**
     * 省
     */
    private String province;
    /**
     * 省编码
     */
    private String provinceCode;
    /**
     * 市
     */
    private String city;
    /**
     * 市编码
     */
    private String cityCode;
    /**
     * 县
     */
    private String country;
    /**
     * 县编码
     */
    private String countryCode;
    /**
     * 详细地址
     */
    private String address;
}
