package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 发布feed
 */
@ApiModel
@Data
public class FeedPublishReq extends BaseReq{

    /**
     * 内容
     */
    @ApiModelProperty(name = "content", value = "评论内容", required = true)
    private String content;

    /**
     * 图片
     */
    @ApiModelProperty(name = "feedImgReqList", value = "图片列表")
    private List<FeedImgReq> feedImgReqList;

    /**
     * 地址
     */
    @ApiModelProperty(name = "address", value = "地址")
    private String address;

    /**
     * 短地址
     */
    @ApiModelProperty(name = "shortAddress", value = "短地址")
    private String shortAddress;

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

    /**
     * 是否匿名
     */
    @ApiModelProperty(name = "anon", value = "是否匿名", required = true)
    private String anon;

    /**
     * poi分类
     */
    @ApiModelProperty(name = "tag", value = "poi分类")
    private String tag;

    /**
     * 省
     */
    @ApiModelProperty(name = "province", value = "省")
    private String province;

    /**
     * 市
     */
    @ApiModelProperty(name = "city", value = "市")
    private String city;

    /**
     * 县
     */
    @ApiModelProperty(name = "district", value = "县")
    private String district;

    /**
     * 是否显示地理位置
     */
    @ApiModelProperty(name = "showLocation", value = "是否显示地理位置", required = true)
    private String showLocation;

    /**
     * 图片的宽度
     */
    @ApiModelProperty(name = "imageWidth", value = "图片的宽度")
    private String imageWidth;

    /**
     * 图片的高度
     */
    @ApiModelProperty(name = "imageHeight", value = "图片的高度")
    private String imageHeight;

}
