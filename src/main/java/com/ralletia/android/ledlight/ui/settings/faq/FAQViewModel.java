/*
 * Holds the fixed question-and-answer pairs for the FAQ screen in a public list. The list is
 * filled in the constructor, so each instance starts with the same three entries in the same
 * order.
 */
package com.ralletia.android.ledlight.ui.settings.faq;

import com.ralletia.android.ledlight.data.models.FAQ;
import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@HiltViewModel
public final class FAQViewModel extends BaseViewModel {
    @NotNull
    public final ArrayList<FAQ> faqs = new ArrayList<>();

    @Inject
    public FAQViewModel() {
        // Entries are added in display order, and later changes to the list affect only this
        // instance.
        this.faqs.add(new FAQ("How many light bulbs app can control?", "App can connect and control unlimited number of light bulbs."));
        this.faqs.add(new FAQ("I can not search my light bulbs?", "Make sure your light bulbs and app are connected to the same WIFI network."));
        this.faqs.add(new FAQ("How do I report an issue?", "You can report an issue by dropping us e-mail to info@support.example"));
    }
}
