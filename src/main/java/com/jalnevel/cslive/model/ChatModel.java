/*
 * Serializable chat message: sender details, content, send time, and an image flag with its width
 * and height.
 */
package com.jalnevel.cslive.model;

import java.io.Serializable;

public class ChatModel implements Serializable{
    public String headImg;
    public String name;
    public String sex;
    public int type;
    public String content;
    public String sendtime;
    public boolean isImage;
    public int width;
    public int height;
}
