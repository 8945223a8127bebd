package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 获取区县信息
 */
@ApiModel
@Data
public class GetCountryReq extends BaseReq{

    /**
     * 市编码
     */
    @ApiModelProperty(name = "cityCode", value = "市编码",required = true)
    private String cityCode;
}
