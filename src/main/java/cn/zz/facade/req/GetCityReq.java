package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 获取城市信息
 */
@ApiModel
@Data
public class GetCityReq extends BaseReq{

    /**
     * 省编码
     */
    @ApiModelProperty(name = "provinceCode", value = "省编码",required = true)
    private String provinceCode;
}
