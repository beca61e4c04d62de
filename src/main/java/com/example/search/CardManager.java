package com.example.search;

import java.util.ArrayList;

/** The cards of the search page, in their order, each shown or hidden. */
public final class CardManager {
    public final ArrayList cards = new ArrayList();
}
