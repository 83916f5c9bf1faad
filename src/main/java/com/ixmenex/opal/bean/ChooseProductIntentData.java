/*
 * Carries one chosen product line for an order. It holds the product and SKU ids, name, image,
 * price, specification text and quantity, along with optional links to a questionnaire record, a
 * group activity, its leader and a cart line, while productType gives the kind of line. Every
 * member only stores and returns a value, so nothing here ties productType to the links that are
 * set.
 */
package com.ixmenex.opal.bean;

/**
 * A product line chosen for an order, passed between screens as Gson JSON.
 */
public class ChooseProductIntentData {

    private int productId;
    /**
     * Kept apart from productId, so the product and its chosen SKU are sent as two separate ids.
     */
    private int productSkuId;
    private String productName;
    private String productImage;
    /**
     * A double, so a sum such as 19.9 + 19.9 may not come out exact; nothing here rounds it.
     */
    private double productPrice;
    /**
     * The chosen specification values as one text.
     */
    private String productSize;
    /**
     * Held as text, so leading zeros and letters survive unchanged.
     */
    private String recipeNumber;
    /**
     * 0 normal, 2 open a group, 3 custom, 4 join a group.
     */
    private int productType;
    /**
     * Not checked here; zero or negative values are stored as given.
     */
    private int quantity;
    /**
     * Stays 0 unless set; because the field is a primitive int, 0 is the only way to mark that
     * there is no questionnaire record.
     */
    private int questionnaireRecordId;
    /**
     * The group kinds in productType are 2 and 4; nothing here forces this id or groupLeaderId to
     * be set for them or to stay 0 for other kinds.
     */
    private int groupActivityId;
    /**
     * Like the other link ids, 0 unless set.
     */
    private int groupLeaderId;
    /**
     * The cart line id.
     */
    private int cardId;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(int productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductSize() {
        return productSize;
    }

    public void setProductSize(String productSize) {
        this.productSize = productSize;
    }

    public String getRecipeNumber() {
        return recipeNumber;
    }

    public void setRecipeNumber(String recipeNumber) {
        this.recipeNumber = recipeNumber;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuestionnaireRecordId() {
        return questionnaireRecordId;
    }

    public void setQuestionnaireRecordId(int questionnaireRecordId) {
        this.questionnaireRecordId = questionnaireRecordId;
    }

    public int getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(int groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public int getGroupLeaderId() {
        return groupLeaderId;
    }

    public void setGroupLeaderId(int groupLeaderId) {
        this.groupLeaderId = groupLeaderId;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }
}
