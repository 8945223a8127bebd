package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 上传头像
 */
@ApiModel
@Data
public class HeadImgUploadReq extends BaseReq{

    /**
     * 文件的base64
     */
    @ApiModelProperty(name = "headImgBase64", value = "图片的Base64字符串", required = true)
    private String headImgBase64;

    /**
     * 文件后缀名
     */
    @ApiModelProperty(name = "fileExt", value = "图片后缀名", required = true)
    private String fileExt;

}
