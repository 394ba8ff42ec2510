package com.tellerel.szywj.kdj_model;

import java.io.Serializable;

/**
 * The topic a post belongs to. The app reads nothing from it; it only travels with the post.
 */
public class TopicVo implements Serializable {
}
