package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @describe 小区申请
 */
@Data
@ApiModel
public class CourtApplyReq extends BaseReq {

    /**
     * 小区名称
     */
    @ApiModelProperty(name = "courtName", value = "小区名称", required = true)
    private String courtName;

    /**
     * 小区详细地址
     */
    @ApiModelProperty(name = "courtAddress", value = "小区详细地址", required = true)
    private String courtAddress;

    /**
     * 省
     */
    @ApiModelProperty(name = "province", value = "省", required = true)
    private String province;

    /**
     * 市
     */
    @ApiModelProperty(name = "city", value = "市", required = true)
    private String city;

    /**
     * 县
     */
    @ApiModelProperty(name = "district", value = "县", required = true)
    private String district;

    /**
     * 经度
     */
    @ApiModelProperty(name = "longitude", value = "经度", required = true)
    private String longitude;

    /**
     * 维度
     */
    @ApiModelProperty(name = "latitude", value = "维度", required = true)
    private String latitude;
}
