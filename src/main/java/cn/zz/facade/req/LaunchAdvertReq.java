package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 启动广告
 */
@ApiModel
@Data
public class LaunchAdvertReq extends BaseReq{

    /**
     * 设备
     */
    @ApiModelProperty(name = "device", value = "设备", required = true)
    private String device;
}
