/*
 * Three constants, FEATURE, LABEL and CHECKBOX, carrying no data or behavior.
 */
package com.ralletia.android.ledlight.data.models;

public enum SurveyLayoutType {
    FEATURE,
    LABEL,
    CHECKBOX
}
