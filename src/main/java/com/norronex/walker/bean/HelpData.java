/*
 * Holds one help entry as a public title and content.
 */
package com.norronex.walker.bean;

/**
 * 帮助实体类
 * <p>
 */
public class HelpData {
    public String title;
    public String content;
}
