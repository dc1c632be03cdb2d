package br.com.quavetia.newboletador.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataUtils {

	private static final Logger log = LoggerFactory.getLogger(DataUtils.class);

	private final static String FORMATER = "yyyy-MM-dd'T'HH:mm:ss'Z'";

	public static Date stringToDate(String s, String formato) throws ParseException {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formato);
		Calendar c = Calendar.getInstance();
		c.setTime(simpleDateFormat.parse(s));
		return c.getTime();
	}

	public static String dateToString(Date date, String formato) throws ParseException {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formato);
		return simpleDateFormat.format(date);
	}

	public static String dateToString(XMLGregorianCalendar cal, String formato) throws ParseException {
		Date date = cal.toGregorianCalendar().getTime();
		return dateToString(date, formato);
	}

	public static String dateToStringSemException(XMLGregorianCalendar cal, String formato) {
		try {

			return dateToString(cal, formato);

		} catch (ParseException e) {

			log.error(e.getMessage(), e);
			return null;

		}

	}

	/**
	 * Lista de formatos de data que será tentado converter
	 */
	private final static List<SimpleDateFormat> dateFormats = new ArrayList<SimpleDateFormat>() {
		private static final long serialVersionUID = -8795465105767504276L;

		{
			add(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
			add(new SimpleDateFormat("dd/MM/yyyy"));
			add(new SimpleDateFormat("yyyy-MM-dd"));
			add(new SimpleDateFormat("yyyyMMdd"));
			add(new SimpleDateFormat("ddMMyyyy"));
			// Month abbreviations are parsed with the default locale.
			add(new SimpleDateFormat("dd-MMM-yyyy"));
			add(new SimpleDateFormat("dd-MM-yyyy"));
		}
	};

	/**
	 * 
	 * Converte uma string para {@link Date} de acordo com os formatos possíveis
	 * dentro da lista {@link #dateFormats}
	 * 
	 * @param data
	 *            Parâmetro para converter data.
	 * @return Data convertida.
	 * 
	 */
	public static final Date convertToDate(String data) throws IllegalArgumentException {

		// A null input, or one that no format accepts, ends in IllegalArgumentException.
		Date date = null;

		if (data != null) synchronized (dateFormats) {
			for (SimpleDateFormat format : dateFormats) {
				format.setLenient(false);
				try {
					// Parsing stops at the first format that accepts a prefix, so trailing text
					// after a valid date is ignored.
					date = format.parse(data);
					if (date != null)
						break;

				} catch (Exception e) {
					// ignora execessao para tentar novo formato
					date = null;
					log.debug("convertendo data - ignorando o erro", e);
				}
			}
		}

		if (date == null)
			throw new IllegalArgumentException("A data informada esta invalida.");

		return date;
	}

	/**
	 * Converte uma String contendo data em um dos formatos de
	 * {@link #dateFormats} para um XMLGregorianCalendar sem fuso horário.
	 * 
	 * @param data
	 *            Uma String representando a data.
	 * @return Representação de data compatível com JAXB em um XMLGregorianCalendar.
	 * @throws DatatypeConfigurationException
	 */
	public static final XMLGregorianCalendar convertToXMLGregorianCalendar(String data)
			throws DatatypeConfigurationException

	{
		Date date = convertToDate(data);
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		XMLGregorianCalendar result = DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
		// Removing the timezone means the XML date carries no offset and keeps only the local
		// fields.
		result.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
		return result;
	}

	/**
	 * Verifica se a String informada pode ser convertida por
	 * {@link #convertToDate(String)}.
	 * 
	 * @param data
	 *            Uma String representando a data a ser verificada.
	 * @return TRUE se for uma data válida, FALSE caso contrário.
	 */
	public static final Boolean isFormatoData(String data) {

		Boolean retorno = Boolean.TRUE;

		try {
			convertToDate(data);
		} catch (IllegalArgumentException e) {
			log.warn("Informação não é uma data.", data, e);
			retorno = Boolean.FALSE;
		}
		return retorno;
	}

	public static final XMLGregorianCalendar getDataAtual() {

		// The pattern writes a literal 'Z', so the time is formatted in UTC.
		DateFormat format = new SimpleDateFormat(FORMATER);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date date = new Date();

		XMLGregorianCalendar gDateFormatted1 = null;

		try {
			gDateFormatted1 = DatatypeFactory.newInstance().newXMLGregorianCalendar(format.format(date));
		} catch (DatatypeConfigurationException e) {
			log.error(e.getMessage(), e);
		}

		// Returns null if the DatatypeFactory cannot be created.
		return gDateFormatted1;
	}

	public static final String getDataAtualFormatada() {

		LocalDate ld = LocalDate.now();

		String data = DateTimeFormatter.ofPattern("dd/MM/yyyy").format(ld);

		return data;

	}

}
