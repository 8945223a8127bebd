/*
 * Generic page of results; it is Serializable, so the element type T must be serializable as well
 * for a whole page to serialize.
 */
package cn.zz.facade.resp;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list, in the shape of PageHelper's PageInfo: the page number asked for,
 * the number of pages, and the items of this page.
 */
@Data
public class Page<T> implements Serializable {

    private int pageNum;

    private int pages;

    private List<T> list;
}
