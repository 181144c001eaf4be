/*
 * Holds one row of the bill_count table: a nullable id, a day string and twelve int counters
 * arranged as six show/click pairs. Each field has a plain getter and setter that store and return
 * the value unchanged, with no validation and no derived state.
 */
package com.galtavel.filemanager.cleaner.entity;

public final class BillCount {
	/**
	 * Uses Long rather than long so a row can carry null, matching the id column, which has no NOT
	 * NULL.
	 */
	private Long id;

	/**
	 * May be null, because the day column is TEXT without NOT NULL.
	 */
	private String day;

	/**
	 * Each int field matches a NOT NULL INTEGER column of the same name, and every counter starts
	 * at 0 on a new object.
	 */
	private int TOTAL_SHOW_NUM;

	private int TOTAL_CLICK_NUM;

	private int INSERT_LOAD_SHOW_NUM;

	private int INSERT_LOAD_CLICK_NUM;

	private int INSERT_CLEAN_SHOW_NUM;

	private int INSERT_CLEAN_CLICK_NUM;

	private int BANNER_MAIN_SHOW_NUM;

	private int BANNER_MAIN_CLICK_NUM;

	private int NATIVE_MAIN_SHOW_NUM;

	private int NATIVE_MAIN_CLICK_NUM;
	
	private int NATIVE_CLEAN_SHOW_NUM;
	
	private int NATIVE_CLEAN_CLICK_NUM;
	
	public final Long getId() {
		return this.id;
	}

	public final void setId(Long id) {
		this.id = id;
	}

	public final String getDay() {
		return this.day;
	}

	public final void setDay(String day) {
		this.day = day;
	}

	public final int getTOTAL_SHOW_NUM() {
		return this.TOTAL_SHOW_NUM;
	}

	/**
	 * The setters store the count as given: negative values are kept, and a caller adding 1 to
	 * Integer.MAX_VALUE before calling would store Integer.MIN_VALUE.
	 */
	public final void setTOTAL_SHOW_NUM(int count) {	this.TOTAL_SHOW_NUM = count;}

	public final int getTOTAL_CLICK_NUM() {
		return this.TOTAL_CLICK_NUM;
	}

	public final void setTOTAL_CLICK_NUM(int count) {
		this.TOTAL_CLICK_NUM = count;
	}

	public final int getINSERT_LOAD_SHOW_NUM() {
		return this.INSERT_LOAD_SHOW_NUM;
	}

	public final void setINSERT_LOAD_SHOW_NUM(int count) {
		this.INSERT_LOAD_SHOW_NUM = count;
	}

	public final int getINSERT_LOAD_CLICK_NUM() {
		return this.INSERT_LOAD_CLICK_NUM;
	}

	public final void setINSERT_LOAD_CLICK_NUM(int count) {
		this.INSERT_LOAD_CLICK_NUM = count;
	}

	public final int getINSERT_CLEAN_SHOW_NUM() {
		return this.INSERT_CLEAN_SHOW_NUM;
	}

	public final void setINSERT_CLEAN_SHOW_NUM(int count) {
		this.INSERT_CLEAN_SHOW_NUM = count;
	}

	public final int getINSERT_CLEAN_CLICK_NUM() {
		return this.INSERT_CLEAN_CLICK_NUM;
	}

	public final void setINSERT_CLEAN_CLICK_NUM(int count) {
		this.INSERT_CLEAN_CLICK_NUM = count;
	}

	public final int getBANNER_MAIN_SHOW_NUM() {
		return this.BANNER_MAIN_SHOW_NUM;
	}

	public final void setBANNER_MAIN_SHOW_NUM(int count) {
		this.BANNER_MAIN_SHOW_NUM = count;
	}

	public final int getBANNER_MAIN_CLICK_NUM() {
		return this.BANNER_MAIN_CLICK_NUM;
	}

	public final void setBANNER_MAIN_CLICK_NUM(int count) {
		this.BANNER_MAIN_CLICK_NUM = count;
	}

	public final int getNATIVE_MAIN_SHOW_NUM() {
		return this.NATIVE_MAIN_SHOW_NUM;
	}

	public final void setNATIVE_MAIN_SHOW_NUM(int count) {
		this.NATIVE_MAIN_SHOW_NUM = count;
	}

	public final int getNATIVE_MAIN_CLICK_NUM() {
		return this.NATIVE_MAIN_CLICK_NUM;
	}

	public final void setNATIVE_MAIN_CLICK_NUM(int count) {
		this.NATIVE_MAIN_CLICK_NUM = count;
	}
	
	public final int getNATIVE_CLEAN_SHOW_NUM() {
		return this.NATIVE_CLEAN_SHOW_NUM;
	}

	public final void setNATIVE_CLEAN_SHOW_NUM(int count) {
		this.NATIVE_CLEAN_SHOW_NUM = count;
	}

	public final int getNATIVE_CLEAN_CLICK_NUM() {
		return this.NATIVE_CLEAN_CLICK_NUM;
	}

	/**
	 * This is the last pair. A new counter needs a field here plus matching entries in
	 * createAllTables and onValidateSchema, or validation fails.
	 */
	public final void setNATIVE_CLEAN_CLICK_NUM(int count) {
		this.NATIVE_CLEAN_CLICK_NUM = count;
	}
}
