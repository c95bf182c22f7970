/*
 * Region entry for an alphabetised city list, whose index letter is either set directly or derived
 * from the first character of its name.
 */
package com.jl.shoppingmall.bean;

import android.text.TextUtils;

import com.jl.shoppingmall.utils.ChineseUtil;

import java.io.Serializable;

//地区
public class CityBean implements Serializable{
    private String firstWord;//首字

    /**
     * Marks whether this entry acts as an index row; it is only stored and returned.
     */
    private boolean index;
    private String name;//名称


    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }

    public boolean isIndex() {
        return index;
    }

    public void setIndex(boolean index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A non-empty stored firstWord wins. Otherwise an empty name or one starting with a digit
     * gives "#", and any other name gives ChineseUtil's first-letter result for its first
     * character, or "#" if that is empty. For example, the name "2号" gives "#".
     */
    public String getFirstWord() {
        String beauty = name;
        if(TextUtils.isEmpty(firstWord)){
            if (TextUtils.isEmpty(beauty)) {
                return "#";
            }if (Character.isDigit(beauty.toLowerCase().charAt(0))) {
                return "#";
            }
            String allFirstLetter = ChineseUtil.getAllFirstLetter(beauty.substring(0,1));
            return  TextUtils.isEmpty(allFirstLetter)?"#":allFirstLetter;
        }else{
            return firstWord;
        }
    }
}
