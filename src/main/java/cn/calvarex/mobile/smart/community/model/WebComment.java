package cn.calvarex.mobile.smart.community.model;

/**
 * Comment handed to the forum page's JS bridge as JSON.
 */
public class WebComment {

    private String commentId;
    private String commentContent;

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}
