package cn.zz.facade.req;

import lombok.Data;

/**
 * 查看用户发过的feed列表的请求
 *
 */
@Data
public class UserFeedListReq extends BaseReq {
	
	/** 经度 */
	private String longitude;
	
	/** 纬度 */
	private String latitude;

	/** 页码 */
	private Integer pageNum;
	
	/** 页大小 */
	private Integer pageSize;
	
}
