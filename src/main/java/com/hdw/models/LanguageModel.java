package com.hdw.models;

/** A language the app offers, as the language prompt may be given it. */
public class LanguageModel {
}
