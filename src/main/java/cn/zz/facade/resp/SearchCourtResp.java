/*
 * Serializable court search result holding id, name and address, with accessors generated by
 * Lombok.
 */
package cn.zz.facade.resp;

import java.io.Serializable;

import lombok.Data;

/**
 * 搜索球场返回体
 *
 */
@Data
public class SearchCourtResp implements Serializable {
    private Integer id;
    private String name;
    private String address;
}
