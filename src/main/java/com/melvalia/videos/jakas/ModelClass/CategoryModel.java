/*
 * Holds one category row of the home list. It carries a display name, a search keyword, an image
 * resource id and the videos found for that category in childList. Its viewType tells
 * TekViewAdapter which row layout to use: 0 for a category row and 1 for a native ad row.
 */
package com.melvalia.videos.jakas.ModelClass;

import java.util.ArrayList;

public class CategoryModel {
    String category_name;
    String category_keyword;
    /**
     * This single static slot is shared across screens. TekViewAdapter sets it to the clicked
     * category just before launching TekVideoList, and it keeps that value until another click
     * overwrites it.
     */
    public static CategoryModel category;
    int resourIMG;
    /**
     * The list starts empty rather than null, so getChildList never returns null unless
     * setChildList is given null.
     */
    public ArrayList<NewModel.Item> childList = new ArrayList<>();
    /**
     * Defaults to 0, so a model is shown as a category row unless it is set to 1 for an ad.
     */
    int viewType = 0;

   public CategoryModel() {

    }

    public CategoryModel(String category_name, String category_keyword) {

        this.category_name = category_name;
        this.category_keyword = category_keyword;
    }

    public int getResourIMG() {
        return resourIMG;
    }

    public void setResourIMG(int resourIMG) {
        this.resourIMG = resourIMG;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_keyword() {
        return category_keyword;
    }

    public void setCategory_keyword(String category_keyword) {
        this.category_keyword = category_keyword;
    }

    public ArrayList<NewModel.Item> getChildList() {
        return childList;
    }

    public void setChildList(ArrayList<NewModel.Item> childList) {
        this.childList = childList;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
