package cn.calvarex.mobile.smart.community.model;

/**
 * A property service entry: its name and icon resource.
 */
public class PropertyAllCategoriesModel {

    private String name;
    private int imgId;

    public PropertyAllCategoriesModel(String name, int imgId) {
        this.name = name;
        this.imgId = imgId;
    }

    public String getName() {
        return name;
    }

    public int getImgId() {
        return imgId;
    }
}
