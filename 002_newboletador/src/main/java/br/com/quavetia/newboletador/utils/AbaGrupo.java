/*
 * A key made of a sheet name and a group name, equal to another key only when both names match.
 * hashCode and equals use the same two fields, so it works as a HashMap or HashSet key.
 */
package br.com.quavetia.newboletador.utils;

import java.util.Objects;

import br.com.quavetia.newboletador.utils.inf.IAbaGrupo;

/**
 * Chave que identifica um grupo dentro de uma aba; igualdade pelos dois valores.
 */
public class AbaGrupo implements IAbaGrupo {
	private String aba;

	private String grupo;

	@Override
	public String getAba() {
		return aba;
	}

	@Override
	public void setAba(String aba) {
		this.aba = aba;
	}

	@Override
	public String getGrupo() {
		return grupo;
	}

	@Override
	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	@Override
	public int hashCode() {
		return Objects.hash(aba, grupo);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// getClass rather than instanceof, so an instance of a subclass is never equal to an
		// AbaGrupo.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		AbaGrupo other = (AbaGrupo) obj;
		return Objects.equals(aba, other.aba) && Objects.equals(grupo, other.grupo);
	}

	@Override
	public String toString() {
		return "AbaGrupo [aba=" + aba + ", grupo=" + grupo + "]";
	}
}
