package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 图片
 */
@ApiModel
@Data
public class FeedImgReq {

    /**
     * 文件的base64
     */
    @ApiModelProperty(name = "imgBase64", value = "图片的Base64字符串", required = true)
    private String imgBase64;

    /**
     * 文件后缀名
     */
    @ApiModelProperty(name = "fileExt", value = "图片的后缀名", required = true)
    private String fileExt;

}
