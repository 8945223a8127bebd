package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @describe 选择小区
 */
@Data
@ApiModel
public class ChooseCourtReq extends BaseReq {

    /**
     * 小区id
     */
    @ApiModelProperty(name = "courtId", value = "小区id", required = true)
    private Integer courtId;

    /**
     * 楼
     */
    @ApiModelProperty(name = "building", value = "楼", required = true)
    private String building;

    /**
     * 单元
     */
    @ApiModelProperty(name = "unit", value = "单元", required = true)
    private String unit;

    /**
     * 房间
     */
    @ApiModelProperty(name = "room", value = "房间", required = true)
    private String room;

    /**
     * 房屋状态
     */
    @ApiModelProperty(name = "houseStatus", value = "房屋状态", required = true)
    private String houseStatus;
}
