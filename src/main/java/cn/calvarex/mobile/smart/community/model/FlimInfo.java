package cn.calvarex.mobile.smart.community.model;

import cn.calvarex.mobile.smart.community.model.base.Adf;

/**
 * 影片详情 (contentQuery): the content query reply that Adf describes.
 */
public class FlimInfo extends Adf {
}
