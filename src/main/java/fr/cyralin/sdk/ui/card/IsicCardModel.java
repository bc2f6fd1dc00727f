/*
 * Holds the data of one two-sided card as plain mutable properties: strings for printed text,
 * dates and image URLs, a JSON object of extra values, and a list of per-field placement models.
 * The constructor sets every string to empty, the list to a new empty one and the JSON object to
 * null, so a fresh instance returns non-null strings and a non-null list. IsicCardPagerAdapter
 * reads the image URLs, the placement list and the validity and school fields from it to build the
 * card pages.
 */
package fr.cyralin.sdk.ui.card;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IsicCardModel {

    private String printedName;
    private String schoolName;
    private String validFrom;
    private String validTo;
    private String birthDate;
    private String stateId;
    private String stickerValidTo;
    /**
     * The only property that init leaves null, so readers must check it before use.
     */
    private JSONObject customValues;
    private String rectoImage;
    private String versoImage;
    private String idCard;
    private String validity;

    /**
     * Each entry places one field on one side of the card; the adapter walks this list to add
     * views.
     */
    private List<ISicCardPositionModel> fieldsPositions;

    public IsicCardModel() {
        super();
        init();
    }

    /**
     * Called only from the constructor; any setter can later put null back, since none of them
     * checks its argument.
     */
    private void init() {
        printedName = "";
        schoolName = "";
        validFrom = "";
        validTo = "";
        birthDate = "";
        stateId = "";
        stickerValidTo = "";
        rectoImage = "";
        versoImage = "";
        customValues = null;
        fieldsPositions = new ArrayList<>();
        idCard = "";
        validity = "";
    }

    public String getPrintedName() {
        return printedName;
    }

    public void setPrintedName(String printedName) {
        this.printedName = printedName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getStickerValidTo() {
        return stickerValidTo;
    }

    public void setStickerValidTo(String stickerValidTo) {
        this.stickerValidTo = stickerValidTo;
    }

    public String getRectoImage() {
        return rectoImage;
    }

    public void setRectoImage(String rectoImage) {
        this.rectoImage = rectoImage;
    }

    public String getVersoImage() {
        return versoImage;
    }

    public void setVersoImage(String versoImage) {
        this.versoImage = versoImage;
    }

    public JSONObject getCustomValues() {
        return customValues;
    }

    public void setCustomValues(JSONObject customValues) {
        this.customValues = customValues;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this model.
     */
    public List<ISicCardPositionModel> getFieldsPositions() {
        return fieldsPositions;
    }

    /**
     * Keeps the passed reference without copying; a null list makes the adapter skip all card
     * content.
     */
    public void setFieldsPositions(List<ISicCardPositionModel> fieldsPositions) {
        this.fieldsPositions = fieldsPositions;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
