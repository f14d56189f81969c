package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for the ConvenientBanner library's holder factory: the banner asks it for a new Holder
 * for each page it shows.
 */
public interface CBViewHolderCreator {

    Holder createHolder();
}
